# Writes the README's left-out section: per folder, which missing classes/packages hold its files back.
import json,os,re,sys,collections
WT=os.environ.get('WT','/work/main')
bad=json.load(open(WT+'/target/bad.json'))
left=[l.strip() for l in open(WT+'/left-out.txt') if l.strip()]
def root(f,seen=()):
    r=bad.get(f)
    if r is None: return {'a compile error in the file itself'}
    if r.startswith('needs '):
        g=r[6:]
        if g in seen: return set()
        return root(g,seen+(f,))
    return {r}
def short(r):
    r=r.replace('missing ','').replace('ext pkg ','').replace('ext ','')
    return r
byfolder=collections.defaultdict(lambda: collections.Counter())
count=collections.Counter()
for f in left:
    d=os.path.dirname(f)
    count[d]+=1
    for r in root(f): byfolder[d][short(r)]+=1
out=[]
for d in sorted(byfolder):
    reasons=', '.join(f'`{r}`' for r,_ in byfolder[d].most_common(6))
    more=len(byfolder[d])-6
    out.append(f'- `{d}/` ({count[d]}): {reasons}' + (f' and {more} more' if more>0 else ''))
print('\n'.join(out))
