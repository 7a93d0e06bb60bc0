#!/bin/bash
# Compile; add the first-commit files that fail (and the files depending on them) to left-out.txt; repeat until clean.
export WT=${WT:-$(pwd)}; cd $WT
for i in $(seq 1 25); do
  mvn -B -o -q compile > target/compile.log 2>&1 && { echo "CLEAN: $(wc -l < left-out.txt) files left out"; exit 0; }
  python3 - <<'PY' || exit 1
import re,json,os,sys
WT=os.environ['WT']
log=open(WT+'/target/compile.log').read()
fs=set(re.findall(r'target/src-main/(\S+?\.(?:java|kt))',log))
first=set(l.strip() for l in open(WT+'/target/first-files.txt'))
new=[f for f in fs if f not in first]
other=re.findall(r'(?<=/)(?:stubs|generated-sources)/\S+?\.(?:java|kt)\S*',log)
if new or other or not fs:
    print('ERRORS IN FILES THAT ARE NOT FIRST-COMMIT FILES (fix them):'); print('\n'.join(sorted(set(new+other))))
    print('\n'.join([l for l in log.splitlines() if 'ERROR' in l][:60])); sys.exit(1)
ex=[l.strip() for l in open(WT+'/left-out.txt') if l.strip()]
g=json.load(open(WT+'/target/graph.json'))['deps']
rev={}
for f,ds in g.items():
    for d in ds: rev.setdefault(d,set()).add(f)
bad=set(ex)|fs; st=list(fs)
while st:
    f=st.pop()
    for u in rev.get(f,()):
        if u not in bad and u in first: bad.add(u); st.append(u)
open(WT+'/left-out.txt','w').write(''.join(x+'\n' for x in sorted(bad)))
print('left out',len(fs),'more:',' '.join(sorted(fs))[:3000],'; total',len(bad))
PY
done
